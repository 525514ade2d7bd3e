package com.valvirio.android_googleplay.DFFOperaOmnian;

// The class an Android build generates; Config creates one and reads no field.
public final class BuildConfig
{
}
