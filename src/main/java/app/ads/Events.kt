package app.ads

// Events posted and subscribed through EventBusWrapper; each carries nothing but its type.

class ExitLoginEvent
class LogoutEvent
class DestroyAccountEvent
class UserLevelEvent
class TaskUpdateEvent
class RedPacketTaskEvent
class CashChangeEvent
class RedPkgChangeEvent
class CashUpdateEvent
class RedPkgUpdateEvent
class DateChangeEvent
class StepUpdateEvent
class SharkAnimEvent
class DialogShowEvent
class RedPacketRefreshEvent
class AdCloseEvent
class RedPacketFlyEndEvent
class CheckInEvent
class FinishDaysEvent
class WxShareEvent
class BalanceChangedEvent
class CheckInChangedEvent
class NoticeTimeChangedEvent
class ShareCountChangedEvent
