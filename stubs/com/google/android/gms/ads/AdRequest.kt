// Stand-in for the Google Mobile Ads SDK's AdRequest: an empty request.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
