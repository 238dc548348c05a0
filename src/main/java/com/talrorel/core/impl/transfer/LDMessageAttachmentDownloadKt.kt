package com.talrorel.core.impl.transfer
