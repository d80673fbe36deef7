// Stand-in for the game platform SDK's product.
package com.sdk.commplatform.entry;

public class SkuDetail {
}
