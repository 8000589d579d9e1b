/*
 * Declares the contract for saving a batch of medal data files. It shares the lazily built
 * per-class MedalTool accessor.
 */
package com.elsavan.ibk.business.medal.handle;

import com.elsavan.ibk.business.medal.tool.MedalTool;
import com.elsavan.ibk.business.task.tool.BatchTool;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * 整不批量保存勋章数据文件
 */
public abstract class SaveMedalInfoHand extends BaseTool{

	private volatile static MedalTool medalTool;
	
	public static MedalTool getInstance(){
		
		if(null==medalTool){
			synchronized(BatchTool.class){
				if(null==medalTool){
					medalTool=new MedalTool();
				}
			}
		}
		return medalTool;
	}

	/**
	 * medalId and userid reach this method from unannotated controller parameters, so either can
	 * be null.
	 */
	public abstract ApiResult handSaveInfo(String medalId,String userid,String data)throws Exception;
}
