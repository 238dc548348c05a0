package com.talrorel.core.impl.session
