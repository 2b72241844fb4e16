/*
 * Application entry point for this OEM build: onCreate first fills the shared OEMConsts values and
 * then runs the parent's startup. The parent calls back here to register one local router per
 * named process and the logic classes tied to each process. needMultipleProcess returns true,
 * marking the app as spread over the main, message and web processes named in OemUtils.
 */
package com.dratelor.oem;

import com.dratelor.guest.modularization.GuestApplicationLogic;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.modularization.MainRouterConnectService;
import com.dratelor.modularization.MessageApplicationLogic;
import com.dratelor.modularization.MessageRouterConnectService;
import com.dratelor.modularization.WebApplicationLogic;
import com.dratelor.modularization.WebRouterConnectService;
import com.dratelor.oem.tools.OemUtils;
import com.dratelor.play.modularization.PlayApplicationLogic;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.WideRouter;

/***
 * 
 * oem接入入口
 *
 */
public class OemApplication extends MaApplication {

	@Override
	public void onCreate() {
		// Called ahead of super.onCreate so the OEMConsts values are already set when the parent's
		// startup runs.
		OemUtils.config();// oem的application_config参数
		super.onCreate();
	}

	@Override
	public void initializeAllProcessRouter() {
		// Each process name is paired with the service class that connects that process's local
		// router.
		WideRouter.registerLocalRouter(OemUtils.PROCESS_MAIN_NAME, MainRouterConnectService.class);
		WideRouter.registerLocalRouter(OemUtils.PROCESS_SERVICE_NAME, MessageRouterConnectService.class);
		WideRouter.registerLocalRouter(OemUtils.PROCESS_WEB_NAME, WebRouterConnectService.class);
	}
	@Override
	protected void initializeLogic() {
		// The main process gets four logic classes, all at 999, and the web logic is registered at
		// 998. The two PlayApplicationLogic classes come from different packages, so the second
		// needs its fully qualified name.
		registerApplicationLogic(OemUtils.PROCESS_MAIN_NAME, 999, MainApplicationLogic.class);
		registerApplicationLogic(OemUtils.PROCESS_SERVICE_NAME, 999, MessageApplicationLogic.class);
		registerApplicationLogic(OemUtils.PROCESS_MAIN_NAME, 999, PlayApplicationLogic.class);
		registerApplicationLogic(OemUtils.PROCESS_MAIN_NAME, 999, com.dratelor.play2.modularization.PlayApplicationLogic.class);
		registerApplicationLogic(OemUtils.PROCESS_MAIN_NAME, 999, GuestApplicationLogic.class);
		registerApplicationLogic(OemUtils.PROCESS_WEB_NAME, 998, WebApplicationLogic.class);
	}

	@Override
	public boolean needMultipleProcess() {
		return true;
	}
}
