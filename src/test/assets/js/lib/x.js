var lib = "x";
