/*
 * Adds nothing to SDKMIDlet; the subclass only gives its behaviour this class name.
 */
package com.ea.fifa10;

import com.ea.sdk.SDKMIDlet;

public class AndroidEntry extends SDKMIDlet
{
    
}
