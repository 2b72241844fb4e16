package com.dratelor.modularization;

import com.spinytech.macore.router.LocalRouterConnectService;

/**
 * Router connect service of the :message process (push service),
 * registered with WideRouter in OemApplication.
 */
public class MessageRouterConnectService extends LocalRouterConnectService {
}
