package app.ui;

final class DialogCallbackAdapter2 implements AdvLoader.ErrorCallback {

        private DialogPanel owner;

        DialogCallbackAdapter2(DialogPanel dialog) {
            owner = dialog;
        }

        @Override
        public final void onFailure(String statusToken, String data) {
            DialogPanel.access$3100(owner, 1003, data);
        }

        @Override
        public final void onStatus(int statusCode, String responseBytes) {
            if(statusCode == 1 && responseBytes.equals("")) {
                owner.handler.sendEmptyMessage(1004);
            } else {
                DialogPanel.access$3100(owner, 1003, responseBytes);
            }
        }

        @Override
        public final void onError(String cause) {
            DialogPanel.access$3100(owner, 1003, cause);
        }

    }
