/*
 * Empty Serializable type with no fields, so instances carry no state.
 */
package com.selrania.zhaozhaolicai.configview.utils;

import java.io.Serializable;

public class ModuleBean implements Serializable
{
}
