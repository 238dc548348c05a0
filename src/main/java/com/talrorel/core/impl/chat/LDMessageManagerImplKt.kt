package com.talrorel.core.impl.chat
