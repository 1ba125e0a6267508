// Stand-in for the outside module com.zendetor.network: opens pages in the device browser.
package com.zendetor.network.utils.auth

typealias BrowserUtils = com.zendetor.base.browser.utils.auth.BrowserUtils
typealias Web3 = com.zendetor.base.browser.utils.auth.BrowserUtils
