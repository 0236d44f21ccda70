package app.ui;

/**
 * 获取验证码后的倒计时：每秒把剩余秒数交给 listener，结束时交 -1
 */
final class CountdownController {
    final ValueProvider.ValueListener listener;
    int remaining;
    final CountdownHandler handler = new CountdownHandler(this);
    final CountdownCallback callback = new CountdownCallback(this);

    CountdownController(ValueProvider.ValueListener listener) {
        this.listener = listener;
    }
}
