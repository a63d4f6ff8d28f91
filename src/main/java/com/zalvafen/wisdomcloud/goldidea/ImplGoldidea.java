/*
 * Implements PresenterGoldidea, which declares no methods, and adds no members of its own.
 */
package com.zalvafen.wisdomcloud.goldidea;

public class ImplGoldidea  implements PresenterGoldidea{
}
