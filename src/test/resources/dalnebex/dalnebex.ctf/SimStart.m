function [states, status] = SimStart(x0, t, k, name, verbose)
  if t < 0
    error('SimStart: t must not be negative');
  end
  states = [x0; x0 * k * t];
  status = sprintf('%s %d', name, verbose);
end
