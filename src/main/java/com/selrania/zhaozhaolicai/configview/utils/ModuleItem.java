/*
 * Empty Serializable class that declares no fields or methods of its own.
 */
package com.selrania.zhaozhaolicai.configview.utils;

import java.io.Serializable;

public
class ModuleItem implements Serializable {
}
