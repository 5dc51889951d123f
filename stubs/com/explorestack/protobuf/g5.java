// Stand-in for com.explorestack.protobuf.g5 (an obfuscated protobuf builder with five lists).
package com.explorestack.protobuf;

import java.util.List;

public class g5 {
    public List<Object> a;
    public List<Object> b;
    public List<Object> c;
    public List<Object> d;
    public List<Object> e;
}
