package com.cyvolio.tool.utils.task;

/**
 * 后台任务结束后在主线程回调
 */
public interface TaskListener {

	/**
	 * @param result 服务器返回的文本，请求失败时为null
	 */
	void onResult(String result);
}
