package com.dratelor.modularization;

import com.spinytech.macore.router.LocalRouterConnectService;

/**
 * Router connect service of the main process,
 * registered with WideRouter in OemApplication.
 */
public class MainRouterConnectService extends LocalRouterConnectService {
}
