package com.talrorel.core.impl.network
