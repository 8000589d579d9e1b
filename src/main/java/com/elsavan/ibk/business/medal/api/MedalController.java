/*
 * Exposes the medal REST endpoints. Each method passes its request values and raw body string to
 * one injected handler and returns that handler's ApiResult. The handlers are abstract types, so
 * the code that runs depends on which beans exist. Every endpoint except correctCal wraps its
 * handler call in the same try/catch, which turns any exception into the component-error result.
 */
package com.elsavan.ibk.business.medal.api;

import com.elsavan.ibk.business.medal.handle.MedalDataHandle;
import com.elsavan.ibk.business.medal.handle.MedalListHand;
import com.elsavan.ibk.business.medal.handle.MedalOneAnswerHandle;
import com.elsavan.ibk.business.medal.handle.MedalSubmitAuthHandle;
import com.elsavan.ibk.business.medal.handle.SaveMedalHandle;
import com.elsavan.ibk.business.medal.handle.SaveMedalInfoHand;
import com.elsavan.ibk.business.medal.handle.SaveMedalResultHandle;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseApi;
import com.elsavan.ibk.core.common.Const;
import com.elsavan.ibk.core.util.StringEx;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 标注看板相关
 */
@RestController
public class MedalController extends BaseApi {

	/**
	 * All seven handler fields are optional, so a missing bean does not stop startup. The field
	 * stays null, the call throws NullPointerException, and the endpoint's catch returns the
	 * component-error result.
	 */
	@Autowired(required=false)
	private SaveMedalHandle saveMedalHandle;
	
	@Autowired(required=false)
	private MedalDataHandle medalDataHandle;
	
	@Autowired(required=false)
	private SaveMedalResultHandle saveMedalResultHandle;
	
	@Autowired(required=false)
	private MedalOneAnswerHandle medalOneAnswerHandle;
	
	@Autowired(required=false)
	private SaveMedalInfoHand saveMedalInfoHand;
	
	@Autowired(required=false)
	private MedalListHand medalListHand;
	
	@Autowired(required=false)
	private MedalSubmitAuthHandle medalSubmitAuthHandle;
	
	@GetMapping(value="/com/medal/correct")
	public ApiResult correctCal() {
		return null;
		
	}
	
	@PostMapping(value="/com/medal/create")
	@SuppressWarnings("rawtypes")
	public ApiResult createTask(@RequestParam("userid") String userid,@RequestBody(required=false) String data) {
		// userid is a required request parameter, so Spring rejects a request without it before
		// this point. Only this endpoint rejects a null or empty body up front; the others pass
		// data, possibly null, straight to their handler.
		if(StringEx.stringIsNullOrEmpty(data)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}
		try {
			return saveMedalHandle.handle(userid,data);
		} catch (Exception e) {
			// The exception is neither logged nor returned, so the caller only sees
			// COMPANT_ERROR_CODE. Details of a failure are visible only inside the handler.
			return error(Const.COMPANT_ERROR_CODE,"业务组件出错");
		}
	}
	
	/**
	 * 提取出来指定规则得数据
	* @param medalId
	* @param userid
	* @return
	 */
	@PostMapping(value="/medal/auth/data")
	public ApiResult medalDataExtract(String medalId,String userid,@RequestBody(required=false) String data) {
		
		// medalId and userid have no annotation, so Spring binds them from request parameters of
		// the same name and leaves them null when absent. Neither value is checked here.
		try {
			return medalDataHandle.handle(medalId, userid,data);
		} catch (Exception e) {
			return error(Const.COMPANT_ERROR_CODE,"业务组件出错");
		}
	}
	
	
	/**
	 * 校验上台提交得答案，并提交一个默认得数据
	* @param userid
	* @param medalId
	* @param data
	* @return
	 */
	@PostMapping(value="/medal/auth/submit")
	public ApiResult submitAuth(String userid,String medalId,@RequestBody String data) {
		// Unlike the other endpoints, this one requires a body, so Spring rejects a request
		// without one before the handler is reached.
		try {
			return medalSubmitAuthHandle.handle(userid, medalId, data);
		} catch (Exception e) {
			return error(Const.COMPANT_ERROR_CODE,"业务组件出错");
		}
	}
	/**
	 * 勋章校验完成后，修该其中某条数据信息
	* @param userid
	* @param taskId
	* @param medalFileId
	* @param data
	* @return
	 */
	@PostMapping(value="/com/medal/save")
	public ApiResult saveResult(String userid,String taskId,String medalFileId,@RequestBody(required=false) String data) {
		try {
			return saveMedalResultHandle.handle(userid, taskId, medalFileId, data);
		} catch (Exception e) {
			return error(Const.COMPANT_ERROR_CODE,"业务组件出错");
		}
	}
	/**
	 * 根据条件查询出答案
	* @param medalId
	* @param userid
	* @param fileId
	* @param data
	* @return
	 */
	@GetMapping(value="com/medal/answer")
	public ApiResult medalAnsuwe(String medalId,String userid,String fileId,@RequestBody(required=false) String data) {
		try {
			// This endpoint is the only one with a fileId. All three query values and the body go
			// to handleAnswer unchecked.
			return medalOneAnswerHandle.handleAnswer(medalId, userid, fileId, data);
		} catch (Exception e) {
			return error(Const.COMPANT_ERROR_CODE,"业务组件出错");
		}
	}
	@GetMapping(value="com/medal/list")
	public ApiResult medalList(String medalId,String userid,@RequestBody(required=false) String data) {
		
		try {
			// Handler method names differ by type (hand, handleAnswer, handSaveInfo, handle), so
			// each call must match its own handler's abstract method.
			return medalListHand.hand(medalId, userid, data);
		} catch (Exception e) {
			return error(Const.COMPANT_ERROR_CODE,"业务组件出错");
		}
	}
	@PostMapping(value="com/medal/saveInfo")
	public ApiResult insertMedalInfo(String medalId,String userid,@RequestBody(required=false) String data) {
		try {
			return saveMedalInfoHand.handSaveInfo(medalId, userid, data);
		} catch (Exception e) {
			return error(Const.COMPANT_ERROR_CODE,"业务组件出错");
		}
		
	}
}
