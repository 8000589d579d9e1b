/*
 * Boots the Spring application; while the context is built, the constructor hands the configured
 * gateway address to Rpc.
 */
package com.elsavan.ibk;

import com.elsavan.ibk.core.rpc.Rpc;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 服务启动类，启动时把 ibk.api-gateway 设为网关地址
 */
@SpringBootApplication
public class IbkApplication {

	public IbkApplication(@Value("${ibk.api-gateway}") String apiGateway) {
		// Set through a static call on Rpc each time this bean is created. The placeholder has no
		// default, so ibk.api-gateway must be defined or the context fails to start.
		Rpc.setApiGatewayPath(apiGateway);
	}

	public static void main(String[] args) {
		SpringApplication.run(IbkApplication.class, args);
	}
}
