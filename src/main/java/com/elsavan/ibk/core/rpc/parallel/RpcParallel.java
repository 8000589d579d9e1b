package com.elsavan.ibk.core.rpc.parallel;

/**
 * 并行调用实例（Rpc.Parallel() 返回）
 */
public class RpcParallel {
}
