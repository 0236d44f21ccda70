// Stand-in for the QQ SDK's IUiListener (com.tencent.tauth): the stand-in Tencent reports nothing to it,
// as no QQ app answers here.
package com.tencent.tauth;

/**
 * Has none of the SDK's onComplete, onError and onCancel callbacks.
 */
public interface IUiListener {
}
