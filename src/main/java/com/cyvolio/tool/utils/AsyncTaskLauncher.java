/*
 * Runs one background string request per call by building a new StringTask from the parameters,
 * URL and listener, then executing it.
 */
package com.cyvolio.tool.utils;

import com.cyvolio.tool.utils.task.StringTask;
import com.cyvolio.tool.utils.task.TaskListener;

/**
 * 异步后台执行统一管理
 */
public class AsyncTaskLauncher {
	
	public static void execute(String params,String url,TaskListener taskListener){
		
		new StringTask(params, url,taskListener).execute();
		
	}
}
