/*
 * Declares the contract for saving a medal from a userid and a raw data string. A per-class
 * MedalTool is built on first request through double-checked locking.
 */
package com.elsavan.ibk.business.medal.handle;

import com.elsavan.ibk.business.medal.tool.MedalTool;
import com.elsavan.ibk.business.task.tool.BatchTool;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * 保存勋章
 */
public abstract  class SaveMedalHandle extends BaseTool {
	private volatile static MedalTool medalTool;
	
	public static MedalTool getInstance(){
		
		// The first check skips the lock once the tool exists. Only the first few concurrent
		// callers ever reach the synchronized block.
		if(null==medalTool){
			synchronized(BatchTool.class){
				if(null==medalTool){
					medalTool=new MedalTool();
				}
			}
		}
		return medalTool;
	}

	public abstract ApiResult handle(String userid,String data)throws Exception;

}
