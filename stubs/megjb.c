/* Stand-in for Unicom billing's native library libmegjb: empty, so that System.loadLibrary("megjb") finds it. */
