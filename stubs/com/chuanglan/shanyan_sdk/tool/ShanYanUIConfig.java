// Stand-in replacement for the ShanYan one-key sign-in SDK (com.chuanglan.shanyan_sdk), written from this app's calls.
package com.chuanglan.shanyan_sdk.tool;

/** The look of the sign-in page; the stand-in shows no such page, so it has no settings. */
public class ShanYanUIConfig {
}
