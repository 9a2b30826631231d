package event

/** 登录成功 */
class LoginSuccessEvent

/** 课程表有变化, 首页重新加载 */
class RefreshScheduleEvent

/** 接口返回异常, 由应用弹框显示 */
class ResponseExceptionEvent(val message: String)
