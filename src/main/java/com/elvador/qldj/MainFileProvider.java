/*
 * Empty FileProvider subclass, giving the app its own provider class.
 */
package com.elvador.qldj;

import android.support.v4.content.FileProvider;

public class MainFileProvider extends FileProvider {

}
