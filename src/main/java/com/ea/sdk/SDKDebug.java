package com.ea.sdk;

/**
 * Marker for the SDK classes that write debug output.
 */
interface SDKDebug {
}
