/*
 * Sends an empty string as a request body: getContent encodes it with CipherHelper.DefaultBytes,
 * and the constructor passes the signature up to the superclass.
 */
package app.ui;

/**
 * 内容为空字符串的请求数据
 */

final class EmptyRequestBody extends CipherHelper.ByteArrayPayload {

    EmptyRequestBody(byte[] signature) {

        super(signature);
    }

    /**
     * 获取编码后的空内容
     *
     * @return byte[]
     */
    @Override
    protected final byte[] getContent() {
        return CipherHelper.DefaultBytes.encode(EmptyData);
    }

    private static final String EmptyData = "";
}
