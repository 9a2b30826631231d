package events

/** 退出登录成功 */
class LogoutSuccessEvent
