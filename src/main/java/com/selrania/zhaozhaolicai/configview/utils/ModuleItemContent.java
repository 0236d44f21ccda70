/*
 * Serializable type with no members, so an instance serializes without any state.
 */
package com.selrania.zhaozhaolicai.configview.utils;

import java.io.Serializable;

public
class ModuleItemContent implements Serializable {
}
