// Stand-in for the maker's framework request filter: fires FilterInvokeEventListener beans around each HTTP request
// (after the request even when it failed).
package io.iec.edp.caf.boot.context.event;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;

@Component
public class FilterInvokeEventFilter extends OncePerRequestFilter {
    private final ObjectProvider<FilterInvokeEventListener> listeners;

    public FilterInvokeEventFilter(ObjectProvider<FilterInvokeEventListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        listeners.orderedStream().forEach(listener -> listener.beforeFilterInvoke(new BeforeFilterInvokeEventArgs()));
        try {
            chain.doFilter(request, response);
        } finally {
            listeners.orderedStream().forEach(listener -> listener.afterFilterInvoke(new AfterFilterInvokeEventArgs()));
        }
    }
}
