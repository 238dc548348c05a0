package com.talrorel.core.impl.storage.conversation
