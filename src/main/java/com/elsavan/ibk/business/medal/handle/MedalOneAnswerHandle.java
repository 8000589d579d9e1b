/*
 * Declares the contract for checking one answer and acting on it when it passes. It shares the
 * lazily created MedalTool pattern used by the other medal handles.
 */
package com.elsavan.ibk.business.medal.handle;

import com.elsavan.ibk.business.medal.tool.MedalTool;
import com.elsavan.ibk.business.task.tool.BatchTool;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * 校验一条数据得是否通过，如果通过，进行相应得操作
 */
public abstract class MedalOneAnswerHandle extends BaseTool {

private volatile static MedalTool medalTool;
	
	public static MedalTool getInstance(){
		
		if(null==medalTool){
			// The lock is shared with the other handle classes through BatchTool.class, but the
			// instance stored is this class's own.
			synchronized(BatchTool.class){
				if(null==medalTool){
					medalTool=new MedalTool();
				}
			}
		}
		return medalTool;
	}

	/**
	 * This method takes a fileId in addition to medalId and userid. The controller forwards all
	 * four values without checks.
	 */
	public abstract ApiResult handleAnswer(String medalId,String userid,String fileId,String data)throws Exception;
}
