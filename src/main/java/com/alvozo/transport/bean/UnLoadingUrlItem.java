package com.alvozo.transport.bean;

/**
 * 卸货过程-urlItem
 */

public class UnLoadingUrlItem {
}
