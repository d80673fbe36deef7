// Stand-in for the game platform SDK's payment result.
package com.sdk.commplatform.entry;

public class PayResult {
}
