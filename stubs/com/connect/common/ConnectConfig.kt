// Stand-in for the outside module com.connect.common: options handed to IConnectAdapter.connect.
package com.connect.common

interface ConnectConfig
