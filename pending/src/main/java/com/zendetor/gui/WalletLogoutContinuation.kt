package com.zendetor.gui
