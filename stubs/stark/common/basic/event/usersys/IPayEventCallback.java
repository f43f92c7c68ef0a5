package stark.common.basic.event.usersys;

/** Stand-in for the stark user-system library's pay-event answer: whether the user may use the paid feature. */
public interface IPayEventCallback {
    void onPayResult(boolean paid);
}
