// Stand-in for xUtils 2's ResponseInfo: the result of a finished request.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;

    /**
     * Holds only result; xUtils' ResponseInfo also carries statusCode and the response headers.
     */
    public ResponseInfo(T result) {
        this.result = result;
    }
}
