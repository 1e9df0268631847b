package com.branetra.bigtree.bean;

public class WinBean {
}
