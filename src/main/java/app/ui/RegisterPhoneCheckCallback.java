/*
 * Turns the results of a registration phone check into handler messages for a RegisterFragment.
 * Every failure and error goes out as message 1003 with its text; one case of onError sends the
 * empty message 1004 instead.
 */
package app.ui;

final class RegisterPhoneCheckCallback implements AdvLoader.ErrorCallback {

        private RegisterFragment owner;

        RegisterPhoneCheckCallback(RegisterFragment dialog) {
            owner = dialog;
        }

        @Override
        public final void onFailure(String statusToken, String data) {
            RegisterFragment.postMessage(owner, 1003, data);
        }

        @Override
        public final void onError(int statusCode, String responseBytes) {
            // Only status 1 with an empty body sends 1004. For example, (1, "") sends 1004, while
            // (1, "taken") or (0, "") send 1003 with that text. A null body throws
            // NullPointerException here.
            if(statusCode == 1 && responseBytes.equals("")) {
                owner.handler.sendEmptyMessage(1004);
            } else {
                RegisterFragment.postMessage(owner, 1003, responseBytes);
            }
        }

        @Override
        public final void onError(String cause) {
            RegisterFragment.postMessage(owner, 1003, cause);
        }

    }
