package biz

/** 支付宝 SDK 的业务上下文：只有 CommonUtils 里未被调用的支付宝结果解析用到，不带内容 */
class BizContext
