/*
 * One goods attribute with its title and its values, for example Size with S and M.
 */
package com.lc.guosen.entity;

import java.util.ArrayList;
import java.util.List;

public class GoodAttributeEntity {
    public String title;
    public List<Attribute> list = new ArrayList<>();

    public static class Attribute {
        public String attribute;
    }
}
