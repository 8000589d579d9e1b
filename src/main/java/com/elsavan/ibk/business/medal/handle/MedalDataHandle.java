/*
 * Declares the handler contract for rule-based data extraction. Subclasses also get a MedalTool
 * that is created on first use and kept in a static field.
 */
package com.elsavan.ibk.business.medal.handle;

import com.elsavan.ibk.business.medal.tool.MedalTool;
import com.elsavan.ibk.business.task.tool.BatchTool;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * 根据规则自动抽取数据
 */
public abstract class MedalDataHandle extends BaseTool {
	/**
	 * volatile ensures other threads see a fully built MedalTool once the field is written, which
	 * the double-checked locking below relies on.
	 */
	private volatile static MedalTool medalTool;
	public static MedalTool getInstance(){
		
		if(null==medalTool){
			// The lock is the BatchTool class object, which the other medal handle classes also
			// use. Their first-time creations therefore wait on one shared lock, while each class
			// keeps its own instance.
			synchronized(BatchTool.class){
				if(null==medalTool){
					medalTool=new MedalTool();
				}
			}
		}
		return medalTool;
	}
	public abstract ApiResult handle(String medalId,String userid,String data)throws Exception;

}
