/*
 * Declares the contract for listing finished medal extraction data. It repeats the lazy MedalTool
 * accessor, whose static instance belongs to this class alone.
 */
package com.elsavan.ibk.business.medal.handle;

import com.elsavan.ibk.business.medal.tool.MedalTool;
import com.elsavan.ibk.business.task.tool.BatchTool;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * 根据查询条件查询出已经完成得勋章抽取的数据如果fileId为空，默认查询全部信息
 */
public abstract class MedalListHand extends BaseTool {
	private volatile static MedalTool medalTool;
	public static MedalTool getInstance(){
		
		if(null==medalTool){
			// The null check is repeated inside the lock, so a thread that waited here does not
			// build a second MedalTool.
			synchronized(BatchTool.class){
				if(null==medalTool){
					medalTool=new MedalTool();
				}
			}
		}
		return medalTool;
	}
	/**
	 * The controller passes medalId, userid and data unchecked, so an implementation must handle
	 * any of them being null.
	 */
	public abstract ApiResult hand(String medalId,String userid,String data)throws Exception;
}
