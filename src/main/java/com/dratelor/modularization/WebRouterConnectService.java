package com.dratelor.modularization;

import com.spinytech.macore.router.LocalRouterConnectService;

/**
 * Router connect service of the :web process (web pages),
 * registered with WideRouter in OemApplication.
 */
public class WebRouterConnectService extends LocalRouterConnectService {
}
