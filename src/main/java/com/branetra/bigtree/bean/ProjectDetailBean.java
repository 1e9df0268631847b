package com.branetra.bigtree.bean;

import java.io.Serializable;

public class ProjectDetailBean implements Serializable {
}
