/*
 * Exposes the shared FacebookAndroidService under this package, adding no behavior.
 */
package com.valvirio.android_googleplay.DFFOperaOmnian;

public class FacebookAndroidService extends jp.co.obnonix.DeltaAppWW.FacebookAndroidService
{
}
